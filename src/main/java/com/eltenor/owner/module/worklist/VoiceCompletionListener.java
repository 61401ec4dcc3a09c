/*
 * Runs when voice playback finishes: the voice animation goes back to its first frame and stops,
 * so the icon's look matches a player that is no longer playing.
 */
package com.eltenor.owner.module.worklist;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {

	final VoicePlayClickListener listener;
	final AnimationDrawable background;

	VoiceCompletionListener(VoicePlayClickListener listener, AnimationDrawable background) {
		this.listener = listener;
		this.background = background;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		background.selectDrawable(0);
		background.stop();
	}
}

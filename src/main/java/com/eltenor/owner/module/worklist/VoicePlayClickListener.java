/*
 * Toggles playback of one voice message when its icon is tapped, keeping the record's playing flag
 * and the background animation in step with each other.
 */
package com.eltenor.owner.module.worklist;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.eltenor.owner.util.audio.AudioPlayer;
import com.eltenor.owner.util.audio.VoiceRecord;

class VoicePlayClickListener implements View.OnClickListener {

	final WorkDetailActivity activity;
	final VoiceRecord record;
	final LinearLayout layout;
	final String path;

	VoicePlayClickListener(WorkDetailActivity activity, VoiceRecord record, LinearLayout layout, String path) {
		this.activity = activity;
		this.record = record;
		this.layout = layout;
		this.path = path;
	}

	@Override
	public void onClick(final View view) {
		playVoice(this, view);
	}

	private static final void playVoice(VoicePlayClickListener clickListener, View view) {
		clickListener.record.setPlayed(true);
		// playAnimation stops and resets every animation the activity has recorded, this one
		// included, so only the tapped one is running after start.
		AnimationDrawable animationDrawable = (AnimationDrawable) clickListener.layout.getBackground();
		clickListener.activity.playAnimation(animationDrawable);
		animationDrawable.start();
		// A tap while playing stops: the flag is cleared, the player released and the frame reset.
		// Otherwise the flag is set, the player released, and the path played with a completion
		// listener that resets the animation.
		if (clickListener.record.isPlaying()) {
			clickListener.record.setPlaying(false);
			AudioPlayer.release();
			animationDrawable.stop();
			animationDrawable.selectDrawable(0);
		} else {
			clickListener.record.setPlaying(true);
			AudioPlayer.release();
			AudioPlayer.play(clickListener.path, new VoiceCompletionListener(clickListener, animationDrawable));
		}
	}
}

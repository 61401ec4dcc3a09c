package com.meltevel.community.common.weiget.form.item;

import android.widget.EditText;

import java.io.File;

/**
 * Text row of a form, optionally with a voice recording next to the text.
 */
public class InputItem extends FormItem {

    private String label;
    private final String hint;
    private String value;
    private int maxLines;
    private int inputType = -1;
    private boolean audioEnabled;
    private boolean hasAudio;
    private File audioFile;
    private int audioDuration;
    private EditText editText;

    public InputItem(String hint, int maxLines) {
        this.hint = hint;
        this.maxLines = maxLines;
    }

    @Override
    public Type getType() {
        return Type.Input;
    }

    public String getLabel() {
        return label;
    }

    public InputItem setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getHint() {
        return hint;
    }

    /**
     * The text the field starts with.
     */
    public String getValue() {
        return value;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * An InputType value, or -1 for the default.
     */
    public int getInputType() {
        return inputType;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public InputItem setVoiceEnabled(boolean enabled) {
        this.audioEnabled = enabled;
        return this;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public InputItem setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
        return this;
    }

    public File getAudioFile() {
        return audioFile;
    }

    public InputItem setAudioFile(File audioFile) {
        this.audioFile = audioFile;
        return this;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public InputItem setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
        return this;
    }

    /**
     * The recording, or null when there is none.
     */
    public File getVoice() {
        return hasAudio ? audioFile : null;
    }

    /**
     * Deletes the recording file and forgets it.
     */
    public void clearAudio() {
        if (audioFile != null) {
            audioFile.delete();
        }
        hasAudio = false;
        audioFile = null;
        audioDuration = 0;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }
}

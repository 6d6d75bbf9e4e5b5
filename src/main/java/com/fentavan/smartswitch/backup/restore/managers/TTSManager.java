/*
 * Keeps one shared text-to-speech engine and speaks short texts through it when the user's voice
 * preference is on. The first getInstance call creates the engine. Its English language is set
 * only after asynchronous initialisation reports anything other than ERROR.
 */
package com.fentavan.smartswitch.backup.restore.managers;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.fentavan.smartswitch.backup.restore.Application;
import com.fentavan.smartswitch.backup.restore.R;

import java.util.Locale;

public class TTSManager {
    private static TTSManager instance;
    private static TextToSpeech textToSpeech;

    private TTSManager() {
    }

    public static TTSManager getInstance() {
        if (instance == null) {
            instance = new TTSManager();
            // Built with the application context, so the static engine is not tied to any
            // activity.
            textToSpeech = new TextToSpeech(Application.getContext(), status -> {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                }
            });
        }
        return instance;
    }

    public void play(Context context, String text) {
        // A new text is skipped while another is still being spoken. QUEUE_FLUSH replaces anything
        // queued rather than appending to it.
        if (textToSpeech != null && !textToSpeech.isSpeaking() && SharedPreferencesManager.getInstance().getBoolean(context.getString(R.string.tts_voice))) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public void stop() {
        if (textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
    }
}

/*
 * Speaks text through one shared TextToSpeech engine, created with the application context on the
 * first getInstance() call. The engine starts asynchronously and is set to English only when its
 * init status is not ERROR.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.qualerio.gym.workout.fitness.bodybuilding.Application;
import com.qualerio.gym.workout.fitness.bodybuilding.R;

import java.util.Locale;

/**
 * A Singleton class that handles the application's text-to-speech output.
 */

public class SpeechManager {
    private static SpeechManager instance;
    private static TextToSpeech tts;


    private SpeechManager() {
        // Exists only to defeat instantiation.
    }

    public static SpeechManager getInstance() {
        if (instance == null) {
            instance = new SpeechManager();
            tts = new TextToSpeech(Application.getInstance(), i -> {
                if (i != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.ENGLISH);
                }
            });
        }
        return instance;
    }

    public void speak(Context context, String text) {
        if (tts != null) {
            // Text is dropped, not queued, while speech is in progress or when the tts_voice
            // preference is false or unset. QUEUE_FLUSH discards anything still queued.
            if (!tts.isSpeaking() && PrefsManager.getInstance().getBoolean(context.getString(R.string.tts_voice))) {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    public void stop() {
        if (tts.isSpeaking()) {
            tts.stop();
        }
    }
}

package media.sound;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Plays classpath WAV files: one piece of music in a loop per player, and short effects once.
 * Where the machine has no audio output it says so once and plays nothing.
 */
public class SoundPlayer {

    private static boolean noOutput = false;

    private Clip music;
    private String musicPath;

    /**
     * Loops the clip at path; the clip already looping goes on undisturbed.
     */
    public void playClip(String path) {
        if (path.equals(musicPath))
            return;
        if (music != null)
            music.close();
        musicPath = path;
        music = open(path);
        if (music != null)
            music.loop(Clip.LOOP_CONTINUOUSLY);
    }

    public static void playOnce(String path) {
        Clip clip = open(path);
        if (clip != null) {
            clip.addLineListener(e -> {
                if (e.getType() == LineEvent.Type.STOP)
                    clip.close();
            });
            clip.start();
        }
    }

    private static Clip open(String path) {
        if (noOutput)
            return null;
        InputStream in = SoundPlayer.class.getClassLoader().getResourceAsStream(path);
        try {
            Clip clip = AudioSystem.getClip();
            clip.open(AudioSystem.getAudioInputStream(new BufferedInputStream(in)));
            return clip;
        } catch (LineUnavailableException | IllegalArgumentException e) {
            noOutput = true;
            System.err.println("No audio output here, so no sound is played: " + e.getMessage());
            return null;
        } catch (IOException | UnsupportedAudioFileException e) {
            throw new IllegalStateException("Can't read the sound " + path, e);
        }
    }
}

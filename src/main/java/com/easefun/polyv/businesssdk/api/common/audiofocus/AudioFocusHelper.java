/*
 * Pauses and resumes a bound video view as Android audio focus is lost and regained. The caller
 * binds the view with setVideoView. requestFocus then registers this object as the focus listener,
 * and abandonFocus unregisters it. Two flags carry state between callbacks: pausedByFocus marks a
 * pause made here, and resumeOnFocus records whether playback was running at that moment.
 * Regaining focus therefore restarts only playback that this class stopped.
 */
package com.easefun.polyv.businesssdk.api.common.audiofocus;

import android.content.Context;
import android.media.AudioManager;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class AudioFocusHelper<T extends PolyvCommonVideoView> implements AudioManager.OnAudioFocusChangeListener{
	private T videoView;
	private AudioManager audioManager;
	private boolean resumeOnFocus = false;
	private boolean pausedByFocus = false;


	public AudioFocusHelper(Context context){
		audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
	}

	public void setVideoView(T videoView) {
		this.videoView = videoView;
	}

	/**
	 * 请求临时音频焦点
	 */
	public boolean requestFocus() {
		// Asks for transient focus on the music stream and returns true only for
		// AUDIOFOCUS_REQUEST_GRANTED.
		return audioManager.requestAudioFocus(this,
				AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
	}

	/**
	 * 放弃音频焦点
	 */
	public void abandonFocus() {
		audioManager.abandonAudioFocus(this);
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// Events that arrive before a view is bound are dropped and leave both flags unchanged.
		if (videoView == null) return;

		switch (focusChange) {
		case AudioManager.AUDIOFOCUS_GAIN:
			if (pausedByFocus && resumeOnFocus) {
				videoView.start();
			}
			IMediaPlayer mp = videoView.getMediaPlayer();
			if (mp != null) {
				// Restores full volume, which undoes the 0.5 duck set by the can-duck case.
				mp.setVolume(1.0f, 1.0f);
			}
			pausedByFocus = false;
			resumeOnFocus = false;
			break;
		case AudioManager.AUDIOFOCUS_LOSS:
			// This reads as isPlaying() || (sub view present && sub view in playback state), so a
			// playing sub view alone is enough to mark playback for resume.
			resumeOnFocus = videoView.isPlaying() || videoView.getSubVideoView() != null && videoView.getSubVideoView().isInPlaybackState();
			videoView.pause(false);
			pausedByFocus = true;
			break;
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			resumeOnFocus = videoView.isPlaying() || videoView.getSubVideoView() != null && videoView.getSubVideoView().isInPlaybackState();
			videoView.pause(false);
			pausedByFocus = true;
			break;
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			mp = videoView.getMediaPlayer();
			if (mp != null) {
				mp.setVolume(0.5f, 0.5f);
			}
			break;
		}
	}
}

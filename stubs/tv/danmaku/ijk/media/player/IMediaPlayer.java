// Stand-in for ijkplayer's IMediaPlayer: only the volume call.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    void setVolume(float left, float right);
}

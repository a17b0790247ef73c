// Stand-in for ijkplayer's IMediaPlayer (the vendor video view's player): only the volume call.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    void setVolume(float left, float right);
}

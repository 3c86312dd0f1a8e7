// Stand-in for the Toro library (PlaybackInfo), written for this build.
package im.ene.toro.media;

/** Where a player stands in its media; a new one means "from the start". */
public class PlaybackInfo {
}

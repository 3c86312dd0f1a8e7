// Stand-in for the Matisse library (ImageEngine), written for this build.
package com.zhihu.matisse.engine;

/**
 * Thumbnail loader handed to the picker. The platform picker this build hands on to draws its
 * own thumbnails, so no method is asked of it.
 */
public interface ImageEngine {
}

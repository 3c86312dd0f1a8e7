package com.android.staytusguestapp.utils.chatUtils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Image engine handed to the media picker. The picker used in this build draws its own
 * thumbnails, so the engine is asked for nothing.
 */
public class MyGlideEngine implements ImageEngine {
}

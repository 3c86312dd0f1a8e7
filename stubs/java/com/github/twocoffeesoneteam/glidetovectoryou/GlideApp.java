// Stand-in for the GlideToVectorYou library (GlideApp), written for this build.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Glide that also loads SVG: the first call teaches Glide's registry to read SVG streams with
 * AndroidSVG and draw them as a PictureDrawable, then hands on to Glide.with.
 */
public final class GlideApp {

    private static boolean svgRegistered;

    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        synchronized (GlideApp.class) {
            // The SVG decoders are added to Glide's registry on the first call to with, under the
            // class lock, not when Glide starts up as in the library.
            if (!svgRegistered) {
                Glide.get(context).getRegistry()
                        .prepend(InputStream.class, SVG.class, new SvgDecoder())
                        .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
                svgRegistered = true;
            }
        }
        return Glide.with(context);
    }

    private static class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

        /** Takes the stream only when its first bytes hold an svg element. */
        @Override
        public boolean handles(InputStream source, Options options) throws IOException {
            // Takes the stream only when its first 512 bytes contain "<svg", so other images fall
            // through to Glide's own decoders; the library's SVG decoder takes every stream it is
            // offered.
            byte[] head = new byte[512];
            int read = source.read(head);
            return read > 0 && new String(head, 0, read, StandardCharsets.UTF_8).contains("<svg");
        }

        @Override
        public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
            try {
                SVG svg = SVG.getFromInputStream(source);
                if (svg.getDocumentWidth() < 0 && width > 0 && height > 0) {
                    svg.setDocumentWidth(width);
                    svg.setDocumentHeight(height);
                }
                return new SimpleResource<>(svg);
            } catch (SVGParseException e) {
                throw new IOException("Cannot load SVG", e);
            }
        }
    }

    private static class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
        @Override
        public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
            return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
        }
    }
}

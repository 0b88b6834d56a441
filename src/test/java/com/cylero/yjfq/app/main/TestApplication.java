package com.cylero.yjfq.app.main;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/**
 * The app's Application under Robolectric: SoLoader (called by Fresco.initialize) needs its test mode there,
 * because Robolectric's ApplicationInfo has no nativeLibraryDir. Without the .so files Fresco's default native
 * memory chunks fail (UnsatisfiedLinkError, swallowed on its fetch thread, so images never arrive): Fresco is
 * started again with Java ByteBuffer chunks.
 */
public class TestApplication extends MainApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }
}

// Stand-in for OkGo's FileCallback (OkGo is not served by the registry): saves a response body as folder/fileName.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback {
    private final String folder, fileName;

    public FileCallback(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    /** Main thread; body() is the saved file. */
    public abstract void onSuccess(Response<File> response);

    /** Main thread; getException() tells why. */
    public void onError(Response<File> response) {
    }

    /** Main thread, after each chunk is written. */
    public void downloadProgress(Progress progress) {
    }

    /** Runs on the download thread: writes the body to the file (creating its folder) and returns the file. */
    public File convertResponse(okhttp3.Response response) throws IOException {
        File dir = new File(folder);
        dir.mkdirs();
        // A null fileName throws here; OkGo instead derives a name from the response headers or
        // URL.
        File file = new File(dir, fileName);
        Handler main = new Handler(Looper.getMainLooper());
        long total = response.body().contentLength(), current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                final Progress progress = new Progress(current, total);
                // Posts after every chunk; OkGo throttles progress callbacks to a fixed refresh
                // interval.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(progress);
                    }
                });
            }
        }
        return file;
    }
}

// Stand-in for OkGo's Progress (OkGo is not served by the registry): bytes saved so far of a download.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    /** -1 when the server sends no length. */
    public long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}

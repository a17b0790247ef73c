// Stand-in for the vendor SDK's upload progress listener.
package com.easefun.polyv.foundationsdk.net;

public interface PolyvRfProgressListener {
    void onProgress(long bytesWritten, long contentLength);
}

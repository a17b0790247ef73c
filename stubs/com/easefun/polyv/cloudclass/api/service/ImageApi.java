// Stand-in for the vendor's ImageApi (built, never called).
package com.easefun.polyv.cloudclass.api.service;

public interface ImageApi {
}

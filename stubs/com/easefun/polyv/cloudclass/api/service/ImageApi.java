// Stand-in for the vendor's ImageApi (cloudclass ApiFactory builds it; nothing calls a method on it).
package com.easefun.polyv.cloudclass.api.service;

public interface ImageApi {
}

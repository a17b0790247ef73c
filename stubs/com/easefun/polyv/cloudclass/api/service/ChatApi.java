// Stand-in for the vendor's ChatApi (cloudclass ApiFactory builds it; nothing calls a method on it).
package com.easefun.polyv.cloudclass.api.service;

public interface ChatApi {
}

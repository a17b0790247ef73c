// Stand-in for the vendor's ChatApi (built, never called).
package com.easefun.polyv.cloudclass.api.service;

public interface ChatApi {
}

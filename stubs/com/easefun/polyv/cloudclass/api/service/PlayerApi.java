// Stand-in for the vendor's PlayerApi (built, never called).
package com.easefun.polyv.cloudclass.api.service;

public interface PlayerApi {
}

// Stand-in for the vendor's CommonApi (built, never called).
package com.easefun.polyv.cloudclass.api.service;

public interface CommonApi {
}

// Stand-in for the vendor's live status answer: data is "<status>,<mode>".
package com.easefun.polyv.cloudclass.model;

import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

public class PolyvLiveStatusVO extends PolyvResponseBean<String> {
}

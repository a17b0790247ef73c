// Stand-in for the vendor SDK's API answer bean (data kept as JSON).
package com.easefun.polyv.foundationsdk.net;

import com.google.gson.JsonElement;

public class PolyvResponseApiBean extends PolyvResponseBean<JsonElement> {
}

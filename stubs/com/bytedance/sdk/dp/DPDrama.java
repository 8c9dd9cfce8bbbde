// Stand-in for the drama SDK's DPDrama (a content service, not served): the fields the catalogue holds.
package com.bytedance.sdk.dp;

public class DPDrama {
    public long id;
    public String title;
    public String category;
}

// Stand-in for AIR's Java API.
package com.adobe.fre;

public class FREBitmapData extends FREObject {
}

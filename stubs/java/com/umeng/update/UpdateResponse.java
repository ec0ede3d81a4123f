// Stand-in for the Umeng update service: a newer version's description (never given here).
package com.umeng.update;

public class UpdateResponse {
}

// Stand-in for Google Play services' API token (GoogleApiClient.Builder.addApi).
package com.google.android.gms.common.api;

public final class Api {
}

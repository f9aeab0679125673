// Stand-in for the vivo ad SDK, which no registry serves: a plain replacement that lets the app run.
package com.vivo.mobilead.model;

/** A location the app may hand to the ad SDK; the app hands none. */
public class VLocation {
}

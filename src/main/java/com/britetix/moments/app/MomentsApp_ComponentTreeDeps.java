/*
 * Empty final class with no members, usable only as a marker type.
 */
package com.britetix.moments.app;

public final class MomentsApp_ComponentTreeDeps {
}

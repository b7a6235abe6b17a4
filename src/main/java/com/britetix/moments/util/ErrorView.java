/*
 * Contract for views that show an error from int header and message values, and can remove it.
 */
package com.britetix.moments.util;

public interface ErrorView {

    void showError(int header, int message);

    void removeError();
}

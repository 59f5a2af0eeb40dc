/* Stand-in for the time picker library, which no registry serves here. */
package com.jzxiang.pickerview.data;

public enum Type {
    /**
     * Only ALL; the library has more.
     */
    ALL
}

/* Stand-in for the time picker library (under the shrunk names the app calls), which no registry serves here. */
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}

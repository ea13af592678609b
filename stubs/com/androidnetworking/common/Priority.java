// Stand-in for Fast Android Networking (not served by any registry): the request priority.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}

package com.ralvotix.mylibrary;

public final class R {
    private R() {}
}

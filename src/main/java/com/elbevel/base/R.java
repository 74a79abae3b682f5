package com.elbevel.base;

public final class R {
}

package com.elbevel.handsome.database.model;

/**
 * A chat contact kept in HsHxSdkHelper's user cache. The app only stores and clears the cache, so
 * no member is read.
 */
public class User {
}

package com.intellij.ide.common;

/**
 * An entry of the licence classes' caches.
 */
public class Entry
{
}

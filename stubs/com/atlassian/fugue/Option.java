// Stand-in for fugue.
package com.atlassian.fugue;

public final class Option<A> {
    private A value;

    private Option(A value) { this.value = value; }
    public static <A> Option<A> some(A value) { return new Option<A>(value); }
    public static <A> Option<A> option(A value) { return new Option<A>(value); }
    public boolean isEmpty() { return value == null; }
    /**
     * An empty Option gives null here, unlike fugue, which throws NoSuchElementException.
     */
    public A get() { return value; }
}

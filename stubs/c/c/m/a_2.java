// Replacement for the short-named downloader library: its one configuration f: a read and b connect
// timeouts in ms, c the user agent, d the HTTP client, e the record store of unfinished downloads.
package c.c.m;

import c.c.j.Store;

public class a_2 {
    public static final a_2 f = new a_2();
    public int a;
    public int b;
    public String c;
    public c.c.l.a_2 d;
    public Store e;
}

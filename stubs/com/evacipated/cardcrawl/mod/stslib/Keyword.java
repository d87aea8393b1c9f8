// Stand-in for stslib's Keyword: one entry of a keywords file, as gson reads it.
package com.evacipated.cardcrawl.mod.stslib;

public class Keyword {
    public String PROPER_NAME;
    public String[] NAMES;
    public String DESCRIPTION;
}

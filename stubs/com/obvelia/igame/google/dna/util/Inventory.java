// Part of the billing stand-in (see IabHelper): an empty inventory, since nothing is owned.
package com.obvelia.igame.google.dna.util;

public class Inventory {
}

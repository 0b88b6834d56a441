// Stand-in for ConvenientBanner's CBViewHolderCreator (not served by the registry): makes a Holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}

/*
 * Two no-argument callbacks an implementer provides for product add and remove.
 */
package com.galtenor.andapps.mandooeapps.interfaces;

public interface AddorRemoveCallbacks {
    void onAddProduct();
    void onRemoveProduct();
}

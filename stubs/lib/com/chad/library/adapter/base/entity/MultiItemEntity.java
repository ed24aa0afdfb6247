// Stand-in for the outside list-adapter library.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}

// Stand-in for the maker's database library: the base of a table row class.
package com.alibaba.bee.impl.table;

public class BaseTableEntry {
}

/*
 * Abstract tree node with a name and id; subclasses decide how children are added, removed,
 * fetched by index and counted.
 */
package com.jallevex.upload;

public abstract class Category {
	String name;
	String id;

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	// 添加子节点
	public abstract void add(Category category);

	// 删除节点
	public abstract void del(Category category);

	// 按序号获取节点
	public abstract Category get(int i);

	// 获取下面子节点的总数
	public abstract int getCount();
}

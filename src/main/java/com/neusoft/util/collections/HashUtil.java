/*
 * Keeps key/value pairs in a Commons Collections FastHashMap and switches its fast mode once,
 * based on the kind of the first access. The first write (put, putAll) calls setFast(false) and
 * the first read (get, equals, keys, values) calls setFast(true). Each switch runs at most once,
 * so whichever of the two comes first sets the final mode. Other members pass straight through to
 * the map.
 */
package com.neusoft.util.collections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.FastHashMap;

/**
 * 参照Common.collections中的FastHashMap 写的一个简单的集合类
 */
public class HashUtil{
	private FastHashMap hash=null;
	/**
	 * True until the first write has run setPutFlag. The constructor sets both flags because the
	 * map it builds is always a plain FastHashMap.
	 */
	private boolean putFlag;
	private boolean getFlag;
	public HashUtil(){
		hash=new FastHashMap();
		if(hash.getClass().getName().equals("org.apache.commons.collections.FastHashMap")){
			putFlag=true;
			getFlag=true;
		}
	}
	/**
	 * 向集合中添加值
	 * @param key
	 * @param element
	 */
	public void put(Object key,Object element){
		setPutFlag();
		hash.put(key,element);
	}

	/**
	 * 从集合中移除key
	 * @param key
	 * @return
	 */
	public Object remove(Object key){
		if(hash==null){
			return null;
		}	
		return hash.remove(key);
	}
	/**
	 * 获取key的值
	 * @param key
	 * @return
	 */
	public Object get(Object key){
		 setGetFlag();
		 return hash.get(key);
	}
	/**
	 * 获取集合的长度
	 * @return
	 */
	public int size(){
		return hash.size();
	}
	
	/**
	 * 识别是否包含key
	 * @param key
	 * @return
	 */
	
	public boolean containsKey(Object key){
		return hash.containsKey(key);
	}
	/**
	 * 识别是否包含value
	 * @param value
	 * @return
	 */
	public boolean containsValue(Object value){
		return hash.containsValue(value);
	}
	
	/**
	 * 与另一对象比较是否相等
	 * @param obj
	 * @return
	 */
	public boolean equals(Object obj){
		setGetFlag();
		return obj instanceof HashUtil && hash.equals(((HashUtil)obj).hash);
	}
	public int hashCode(){
		return hash.hashCode();
	}
	/**
	 * 集合是否为空
	 * @return
	 */
	public boolean isEmpty(){
		return hash.isEmpty();
	}
	public void putAll(Map m){
		setPutFlag();
		hash.putAll(m);
	}
	
	/**
	 * 获取key的集合
	 * @return
	 */
	public Set keys(){
		setGetFlag();
		return hash.keySet();
	}
	
	//获取值的集合
	public Collection values(){
		setGetFlag();
		return hash.values();
	}
	//当从hashmap中get数据时
	private void setGetFlag(){
		// This switch fires only once. For example, put then get leaves fast mode on, so later
		// puts copy the map. Get then put leaves fast mode off for good.
		if(getFlag){
			getFlag=false;
			if(hash.getClass().getName().equals("org.apache.commons.collections.FastHashMap")){
				hash.setFast(true);
			}
		}
	}
	//当向hashmap中加数据时
	private void setPutFlag(){
		if(putFlag){
			putFlag=false;
			if(hash.getClass().getName().equals("org.apache.commons.collections.FastHashMap")){
				hash.setFast(false);
			}
		}
	}

	/**
	 * Adds two entries, and the first put switches fast mode off.
	 */
	public static void main(String[] args) {
		HashUtil hash=new HashUtil();
		hash.put("1","sample-user");
		hash.put("2","sample-company");
	}

}

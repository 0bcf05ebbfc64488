package Components.MixedSpamTable;

import java.awt.Dimension;

/**
 * 
 * セルの属性をつかさどる 2次元配列モデル。
 * 
 */

public interface CellAttribute {

	/**
	 * 列の追加を通知するためのメソッド。
	 */
	public void addColumn();

	/**
	 * 行の追加を通知するためのメソッド。
	 */
	public void addRow();

	/**
	 * 行の挿入を通知するためのメソッド。
	 * 
	 * @param row
	 *            挿入する行の位置
	 */
	public void insertRow(int row);

	/**
	 * 列数/行数を返す。
	 * 
	 * @return 列数/行数を格納したDimensionオブジェクト
	 */
	public Dimension getSize();

	/**
	 * 指定した列数/行数を設定する。
	 * 
	 * @param size
	 *            列数/行数を格納したDimensionオブジェクト
	 */
	public void setSize(Dimension size);

}

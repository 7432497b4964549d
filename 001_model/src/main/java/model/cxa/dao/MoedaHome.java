/*
 * Declares the currency lookups: the reference currency's symbol as text, and a currency by its
 * code.
 */
package model.cxa.dao;

import java.sql.SQLException;

import model.cxa.MoedaData;
import model.dao.BaseHome;

public abstract class MoedaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = MoedaData.class;

	public abstract String findSiglaMoedaRef() throws SQLException;

	public abstract MoedaData getMoedaBycdMoeda(Integer cdMoeda) throws SQLException;
}

package util.sql;

import java.util.ArrayList;

/** Ordenação a aplicar a uma query: propriedades (aliases das colunas) e o sentido de cada uma. */
public abstract class OrderByClause {

	protected final ArrayList<String[]> properties;

	/** @param size o número de propriedades previsto */
	public OrderByClause(int size) {
		properties = new ArrayList<String[]>(size);
	}

	/** Acrescenta uma propriedade à ordenação; direction é ASC ou DESC. */
	public void addProperty(String property, String direction) {
		properties.add(new String[] {property, direction});
	}

	/** A query dada, ordenada pelas propriedades. */
	public abstract String prepareQuery(String query);
}

package model.dao;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Base comum das homes: passa cada linha de um cursor para um novo objecto de dados, entregando cada coluna ao
 * setter com o nome do seu label (CodPostal -> setCodPostal), convertida para o tipo do parâmetro do setter.
 */
public abstract class BaseHome {

	/** As linhas do cursor, a começar pela actual quando já está numa; uma instância de dataClass por linha. */
	protected static ArrayList curListRowsData(ResultSet resSet, Class dataClass) throws SQLException {
		ArrayList res = new ArrayList();
		if (resSet.getRow() > 0)
			res.add(curRowData(resSet, dataClass));
		while (resSet.next())
			res.add(curRowData(resSet, dataClass));
		return res;
	}

	/**
	 * A linha actual do cursor numa nova instância de dataClass. Um cursor ainda antes da primeira linha passa à
	 * primeira; sem linhas, null.
	 */
	protected static Object curRowData(ResultSet resSet, Class dataClass) throws SQLException {
		if (resSet.getRow() == 0 && !resSet.next())
			return null;
		Map<String, Method> setters = new HashMap<String, Method>();
		for (Method m : dataClass.getMethods())
			if (m.getName().startsWith("set") && m.getParameterTypes().length == 1)
				setters.put(m.getName().substring(3).toLowerCase(), m);
		try {
			Object row = dataClass.newInstance();
			ResultSetMetaData meta = resSet.getMetaData();
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				Method setter = setters.get(meta.getColumnLabel(i).toLowerCase());
				if (setter != null)
					setter.invoke(row, convert(resSet.getObject(i), setter.getParameterTypes()[0]));
			}
			return row;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException("Unable to map row to " + dataClass.getName() + ": " + e, e);
		}
	}

	static Object convert(Object value, Class<?> type) throws SQLException {
		if (value instanceof Clob)
			value = ((Clob) value).getSubString(1, (int) ((Clob) value).length());
		else if (value instanceof Blob)
			value = ((Blob) value).getBytes(1, (int) ((Blob) value).length());
		if (value == null || type.isInstance(value))
			return value == null && type.isPrimitive() ? convert("0", type) : value;
		if (type == String.class)
			return value instanceof java.util.Date ? dateToString((java.util.Date) value)
					: value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
		String text = value.toString().trim();
		if (type == Integer.class || type == int.class)
			return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(text);
		if (type == Long.class || type == long.class)
			return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(text);
		if (type == Short.class || type == short.class)
			return value instanceof Number ? ((Number) value).shortValue() : Short.valueOf(text);
		if (type == Double.class || type == double.class)
			return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(text);
		if (type == Float.class || type == float.class)
			return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(text);
		if (type == BigDecimal.class)
			return new BigDecimal(text);
		if (type == Boolean.class || type == boolean.class)
			return "S".equalsIgnoreCase(text) || "Y".equalsIgnoreCase(text) || "1".equals(text)
					|| "true".equalsIgnoreCase(text);
		if (type == Character.class || type == char.class)
			return text.charAt(0);
		if (type == Timestamp.class && value instanceof java.util.Date)
			return new Timestamp(((java.util.Date) value).getTime());
		if (type == java.sql.Date.class && value instanceof java.util.Date)
			return new java.sql.Date(((java.util.Date) value).getTime());
		throw new SQLException("No conversion from " + value.getClass().getName() + " to " + type.getName());
	}

	/** Datas em dd-MM-yyyy, com a hora só quando a tem. */
	static String dateToString(java.util.Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		boolean midnight = c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0
				&& c.get(Calendar.SECOND) == 0;
		return new SimpleDateFormat(midnight ? "dd-MM-yyyy" : "dd-MM-yyyy HH:mm:ss").format(date);
	}
}

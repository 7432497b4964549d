package model.sia.dao;

import model.dao.BaseHome;

/** Acesso às turmas únicas ordenadas do pré-histórico. */
public abstract class TurmasUnicaOrdPreHistHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TurmasUnicaOrdPreHistData.class;
}

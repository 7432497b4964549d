package model.sia.dao;

import model.dao.BaseHome;

/** Acesso às turmas únicas do pré-histórico. */
public abstract class TurmasUnicaPreHistHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TurmaUnicaPreHistData.class;
}
